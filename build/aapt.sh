#!/bin/bash
# Makes the R classes and the resource package (for Robolectric) with Debian's aapt from the
# app's resources, Capacitor's and the libraries'. The app's own R classes are the first
# commit's: src/main/res/values/public.xml keeps their ids, so aapt writes R only for the
# libraries' packages.
set -e
root="$(cd "$(dirname "$0")/.." && pwd)"
target="$1"
libres="$root/aar-deps/target/aar-res"
cap="$root/node_modules/@capacitor/android/capacitor/src/main"
out="$target/generated-sources/r"
rm -rf "$out" "$target/assets" && mkdir -p "$out" "$target/assets" "$target/test-classes/com/android/tools"
cp -r "$cap/assets/." "$target/assets/"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$target/assets/"
args=(-S "$root/src/main/res" -S "$cap/res")
for d in "$libres"/*/res; do args+=(-S "$d"); done
packages="$(grep -v '^$' "$libres/packages.txt" | sort -u | paste -sd:)"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" -A "$target/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package com.getcapacitor.android --extra-packages "$packages" \
  -J "$out" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=pe.mivitro.bie
PROPS
