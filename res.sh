#!/bin/sh
# Does what Android's build does for the AARs in target/aar: puts their classes beside the app's
# and has aapt make R (for the app and each AAR's package) and the resource apk Robolectric reads.
set -e
cd target
rm -rf aar-x; mkdir -p aar-x classes generated-sources/r
res="-S ../src/main/res"; packages=
for aar in aar/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes
  done
  if [ -d "$dir/res" ]; then
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M ../src/main/AndroidManifest.xml \
  $res -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.apk
