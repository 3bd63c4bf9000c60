#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to $1 (their classes into target/classes),
# then runs aapt over the app's res/ and each AAR's res/: R.java for the app and every library
# package, target/resources.ap_, and the test_config.properties that Robolectric reads.
set -euo pipefail
aar=$1
cd "$(dirname "$0")"
mkdir -p target/generated-sources/r target/classes target/test-classes/com/android/tools
res=() pkgs=()
for f in "$aar"/*.aar; do
  d=${f%.aar}
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    # aapt1 reads no <id name="..."/> tag (newer AARs write ids so): give it the older <item type="id"> form
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    # the old support library's resources are androidx's under the same names: its R comes from those
    case "${pkgs[-1]}" in android.support.*) continue ;; esac
    res+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=location.changer.fake.gps.spoof.emulator\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
