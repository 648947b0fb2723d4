#!/bin/bash
# unpacks the AARs' classes into the build's classes and links all resources with aapt (R and resources.ap_)
set -e
t=$1; cd "$(dirname "$0")/.."
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(); pk=()
for a in $t/aars/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo $a)
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo $d/classes.jar)
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && unzip -qo $j); done
  case ${d##*/} in androidx.*) continue;; esac  # androidx: classes only, its resources clash with the support library's
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pk+=($p)
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r --extra-packages $extra -F $t/resources.ap_
# androidx.test AARs that robolectric brings: classes for the tests only
for a in $t/test-aars/*.aar; do unzip -p $a classes.jar > $t/tmp.jar && (cd $t/test-classes && unzip -qo $t/tmp.jar); done; rm -f $t/tmp.jar
# where Robolectric finds this build's resources
printf 'android_resource_apk=%s/resources.ap_\nandroid_merged_manifest=src/main/AndroidManifest.xml\nandroid_custom_package=com.peltelix.yly\n' $t > $t/test-classes/com/android/tools/test_config.properties
