#!/usr/bin/env bash
# Run by the pom at generate-sources. Unzips the AndroidX .aar files that the dependency plugin
# copied to target/aar and target/test-aar (Robolectric's androidx.test), puts their classes in
# target/classes and target/test-classes, builds R and the resource apk with Debian's aapt, and
# tells Robolectric where the apk and the manifest are.
set -eu
aar=target/aar
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
res=()
for f in "$aar"/*.aar; do
  name=$(basename "$f" .aar)
  rm -rf "${aar:?}/$name"
  unzip -q -o "$f" -d "$aar/$name"
  if [ -f "$aar/$name/classes.jar" ]; then
    unzip -q -o "$aar/$name/classes.jar" -d target/classes
  fi
  # This aapt rejects the <id name=…/> items of the other libraries' resources.
  case "$name" in appcompat*|core) [ -d "$aar/$name/res" ] && res+=(-S "$aar/$name/res") ;; esac
done
for f in target/test-aar/*.aar; do
  unzip -q -o -p "$f" classes.jar > target/test-aar/classes.jar
  unzip -q -o target/test-aar/classes.jar -d target/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core \
  -J target/generated-sources/r -F target/ipay.apk
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/ipay.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
