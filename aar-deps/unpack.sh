#!/bin/bash
# Unzips each AAR's classes into target/classes and its resources into target/aar-res/NAME,
# recording the library's package for the R classes that aapt makes.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-res && mkdir -p classes aar-res
: > aar-res/packages.txt
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp=aar-tmp/$name
  rm -rf "$tmp" && mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes; rm -f classes/module-info.class
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "aar-res/$name"
    cp -r "$tmp/res" "aar-res/$name/res"
    # Debian's aapt knows the framework of Android 10: drop what newer versions add.
    find "aar-res/$name/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    find "aar-res/$name/res" -name '*.xml' -exec sed -i -E -e '/android:(lStar|fontVariationSettings|ttcIndex)/d' \
      -e 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' {} +
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> aar-res/packages.txt
  fi
done
rm -rf aar-tmp
