#!/bin/sh
# Build step run by the pom for every AAR: puts its classes on the class path, re-maps
# ToxicBakery's transformer to androidx's ViewPager, and makes R and target/app.apk with aapt.
set -e
mkdir -p target/aar target/classes target/r
res= packages=
for aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] || continue
  find "$dir/res" -name '*.xml' -exec sed -i 's,<id name=\("[^"]*"\) */>,<item type="id" name=\1/>,' {} +
  res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
LC_ALL=C sed -i s,1android/support/v4/view,3androidx/viewpager/widget, \
  target/classes/com/ToxicBakery/viewpager/transforms/ABaseTransformer.class
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages "${packages#:}" -A src/main/assets -J target/r -F target/app.apk
