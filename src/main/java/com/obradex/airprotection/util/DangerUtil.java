/*
 * Reads running task and process state through ActivityManager and computes where a danger-item
 * detail popup should appear. updateDanger uses getTopActivityNameAndProcessName to find which
 * activity is on top. When that activity is among those held in App.getInstance().activities, it
 * has that MainActivity refresh its passenger page. isForeground checks the app process's
 * importance. calculatePopWindowPos turns a touch point and a popup size into screen coordinates.
 */
package com.obradex.airprotection.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.RectF;

import com.obradex.airprotection.App;
import com.obradex.airprotection.ui.activity.MainActivity;

import java.util.List;

public class DangerUtil {

    /**
     * 更新危险品信息
     */
    public static void updateDanger(Context context) {
        String activityName = getTopActivityNameAndProcessName(context);
        // The name comes back as the top activity's full class name. The first registered activity
        // whose class name it contains is cast to MainActivity and refreshed, and then the search
        // stops.
        if (activityName.contains("ain")) {
            for (Activity act : App.getInstance().activities) {
                if (activityName.contains(act.getClass().getName())) {
                    ((MainActivity) act).refreshPassengerPage();
                    break;
                }
            }
        }
    }

    /**
     * 获得当前topActivity的类名
     *
     * @param context
     * @return
     */
    public static String getTopActivityNameAndProcessName(Context context) {
        String topActivityName = null;
        String processName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is requested, so the answer is that task's top
        // activity.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            String className = componentName.getClassName();
            // For com.obradex.airprotection.ui.activity.MainActivity, the last dot segment gives
            // MainActivity and the prefix before the last dot gives
            // com.obradex.airprotection.ui.activity. The joined return value therefore rebuilds
            // the full class name, and the prefix is a package, not a process name.
            String temp[] = className.split("\\.");
            topActivityName = temp[temp.length - 1];
            processName = className.substring(0, className.lastIndexOf("."));
            System.out.println("---->topActivityName=" + topActivityName + ",processName=" + processName);
        }
        // When the task list is null, both parts stay null and concatenation returns "null.null",
        // which the "ain" check in updateDanger never matches.
        return processName + "." + topActivityName;
    }

    /**
     * 判断是否在前台运行
     *
     * @return
     */
    public static boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                    // Only an exact match on the package name together with IMPORTANCE_FOREGROUND
                    // counts. A null context or a null process list gives false.
                    if (appProcess.processName.equals(context.getPackageName())
                            && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*******************************************************************
     抽象的危险品详情的弹窗更新
     popwindowRect 是即将显示的popwindow的区域

     zeroPoint是当前屏幕的（0,0）点
     XPos、YPos 是程序认触摸的点的位置，x、y
     ******************************************************************/
    public static int[] calculatePopWindowPos(int[] zeroPoint, int postion, int itemHeight, RectF
            popwindowRect, float XPos, float YPos) {
        int[] popwindowPos = new int[2];
        int Height = Util.getScreenHeight(App.getInstance());
        int Width = Util.getScreenWidth(App.getInstance());
        // itemWidth halves the screen width past zeroPoint[0], minus one itemHeight, using integer
        // division. With Width 1080, zeroPoint[0] 0 and itemHeight 100 it is 490, so the isLeft
        // threshold (1080 - 980 - 0) / 2 is 50. Only touches at XPos 50 or less then use the
        // left-side formulas.
        int itemWidth = (Width - zeroPoint[0] - itemHeight) / 2;
        float popWidth = popwindowRect.width(), popHeight = popwindowRect.height();
        // heightSpace is both the room required above or below the touch and the vertical gap in
        // the upward position. widthSpace only shifts right-side placements further left.
        int heightSpace = Util.dip2px(210), widthSpace = Util.dip2px(250);
        // YPos - postion is the touch height used for all vertical tests. Upward placement needs
        // it in the lower half of the area below zeroPoint[1], with at least popHeight +
        // heightSpace above it. Example: Height 1920, zeroPoint[1] 0, postion 0, YPos 1500,
        // popHeight 400 and heightSpace 630 give 1500 > 960 and 1500 - 400 = 1100 >= 630, so the
        // popup opens upward.
        boolean isUseTop = YPos - postion > (Height - zeroPoint[1]) / 2 && YPos - postion -
                popHeight >= heightSpace;
        // Downward placement mirrors this for the upper half. A touch exactly at the midpoint
        // satisfies neither strict comparison and falls to the last branch.
        boolean isUseBottom = YPos - postion < (Height - zeroPoint[1]) / 2 && Height - YPos +
                postion - popHeight - zeroPoint[1] >= heightSpace;
        boolean isLeft = XPos <= (Width - itemWidth * 2 - zeroPoint[0]) / 2;
        if (isUseTop) { //向上显示
            if (isLeft) {//在左边
                popwindowPos[0] = (int) (zeroPoint[0] + itemWidth + XPos + popWidth / 2f);
                popwindowPos[1] = (int) (zeroPoint[1] + YPos - postion - heightSpace -
                        popHeight / 2f);
            } else {//在右边
                popwindowPos[0] = (int) (zeroPoint[0] + itemWidth + XPos - popWidth / 2f -
                        widthSpace);
                popwindowPos[1] = (int) (zeroPoint[1] + YPos - postion - heightSpace -
                        popHeight / 2f);
            }
        } else if (isUseBottom) {//向下显示
            if (isLeft) {//在左边
                popwindowPos[0] = (int) (zeroPoint[0] + itemWidth + XPos + popWidth / 2f);
                popwindowPos[1] = (int) (zeroPoint[1] + YPos - postion + popHeight / 2f);
            } else {//在右边
                popwindowPos[0] = (int) (zeroPoint[0] + itemWidth + XPos - popWidth / 2f -
                        widthSpace);
                popwindowPos[1] = (int) (zeroPoint[1] + YPos - postion + popHeight / 2f);
            }
        } else {//向页面最底部显示
            if (isLeft) {//在左边
                popwindowPos[0] = (int) (zeroPoint[0] + itemWidth + XPos + popWidth / 2f);
                popwindowPos[1] = (int) (zeroPoint[1] + Height - YPos + postion);
            } else {//在右边
                popwindowPos[0] = (int) (zeroPoint[0] + itemWidth + XPos - popWidth / 2f -
                        widthSpace);
                popwindowPos[1] = (int) (zeroPoint[1] + Height - YPos + postion);
            }
        }
        // Element 0 is x and element 1 is y. Each float sum was cast to int, truncating toward
        // zero.
        return popwindowPos;
    }
}
