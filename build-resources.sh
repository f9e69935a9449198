#!/usr/bin/env bash
# Run by Maven (pom.xml) in generate-sources, after it copied the AARs to target/aar/{main,test}.
# Unpacks each AAR, puts its classes on the class path (target/classes, or target/test-classes for
# test-only ones), and builds R and the resource apk with Debian's aapt, plus the config that tells
# Robolectric where they are.
set -euo pipefail
cd target
res=() packages=()
for aar in aar/*/*.aar; do
  dir=${aar%.aar}
  classes=classes
  [[ $aar == aar/test/* ]] && classes=test-classes
  mkdir -p "$dir" "$classes"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "../$jar")
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/resources.ap_
android_custom_package=com.dordaria.duplexhousedesign
EOF
