#!/bin/bash
# The resource step of the build (run by pom.xml at generate-sources): puts the unpacked AARs'
# classes on the class path (target/classes), compiles src/main/res with the AARs' res/ through
# Debian's aapt into target/resources.ap_, writes R.java for the app's package and every package
# whose R the code imports, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# the packages whose R the code imports, besides the manifest's own (com.galreren.live)
PACKAGES=(com.garribex.live com.garribex.lib.base com.garribex.lib.widget com.android.giftbuilder
  com.tencent.qcloud.tim.uikit com.tencent.jg com.umeng.umcrash com.brivirix com.android.live.faceu
  butterknife com.qlqlive.liveshow com.garremex.live mvp.google.com.lib_txstream com.android.liveim)

rm -rf "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=(-S src/main/res)
for file in "$T"/aars/*.aar; do
  aar="${file%.aar}/"
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
      # Kotlin finds a library's top-level functions (core-ktx's View.isGone) through its module file
      [ -f "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
    done
  fi
  [ -d "${aar}res" ] && RES+=(-S "${aar}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done

# SmartRefreshLayout's AARs name the support library's classes: give them their AndroidX names
python3 build/jetify.py "$T/classes/com/scwang"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galreren.live
PROPS
