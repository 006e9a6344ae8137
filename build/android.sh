#!/bin/bash
# Puts the classes of the AARs that Maven copied on the class path and makes R and
# resources.ap_ with Debian's aapt (apt-get install aapt android-framework-res).
set -e
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/aar"
unpack() { # aar, class folder
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  unzip -qo "$d/classes.jar" -d "$2" || [ $? = 11 ]
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done; true
}
RES=() PKGS=()
for a in "$T"/aars/main/*.aar; do
  unpack "$a" "$T/classes"
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for a in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-aar-classes"
done
# R of the project's own library packages (their resources live in src/main/res)
PKGS+=(com.obradex.android.widget com.obradex.android.platform com.obradex.android.calendar
  com.obradex.android.container.core com.obradex.android.container.web com.obradex.android.container.weex
  com.obradex.android.navigator com.obradex.android.flightseatlib)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  -A "$B/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_"
# sdks: stand-in for the sandbox's native library libas (stubs/libas/as.c); tests load it from $T/native
J=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$T/native" && gcc -shared -fPIC -I"$J/include" -I"$J/include/linux" -o "$T/native/libas.so" "$B/stubs/libas/as.c"
