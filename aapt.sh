#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path (target/classes)
# and makes R.java (final ids) and resources.ap_ with Debian's aapt.
set -e
cd "$(dirname "$0")"
for f in target/aar/*.aar; do
  d=${f%.aar}; mkdir -p "$d" target/classes
  (cd "$d" && jar xf "../$(basename "$f")")
  [ -f "$d/classes.jar" ] && (cd target/classes && jar xf "../../$d/classes.jar")
done
res=""; extra=""
for d in target/aar/*; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -f "$d/AndroidManifest.xml" ] && p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2) && [ -d "$d/res" ] && extra="$extra:$p"
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -S src/main/res $res -A src/main/assets \
  --extra-packages ${extra#:}:cn.com.cynovo.common_base:app.common.base.core
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=cn.com.cynovo.shanxifarming
P
