#!/usr/bin/env bash
# Build step (generate-sources): unpacks the aar/apklib libraries that maven-dependency-plugin
# copied, runs aapt for R and the resource apk, and tells Robolectric where both are.
set -euo pipefail
base=$1 target=$2 fwres=$3
libs=$target/libs
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
pkgs=com.welratec.arad:com.google.zxing
for f in "$libs"/*.aar "$libs"/*.apklib; do
  [ -e "$f" ] || continue
  d=${f%.*}
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/classes"
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs=$pkgs:$pkg
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$fwres" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.welratec.yourong_pos
PROPS
