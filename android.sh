#!/usr/bin/env bash
# The Android build steps Maven has no plugin for, run in generate-sources after the AARs are copied
# into target/aar: they are unpacked, their classes go into target/classes, Debian's aapt makes R for the app and for
# every library, gcc builds native-lib for this machine, and Robolectric gets its test_config.
set -euo pipefail
T=target
mkdir -p $T/classes/com/android/tools $T/generated-sources/r $T/native
res=()
pkgs=()
for file in $T/aar/*.aar; do
    aar=${file%.aar}
    unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    if [ -s "$aar/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" src/main/cpp/native-lib.c -o $T/native/libnative-lib.so

cat > $T/classes/com/android/tools/test_config.properties <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galnovo.rtoandfuel
CONFIG
