#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the aar dependencies' classes into the build's classes folder
# and compiles the app's resources with theirs, by Debian's aapt, into R classes and the resource table that
# Robolectric reads through com/android/tools/test_config.properties.
set -eu
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$root/target}
gen=$out/generated-sources/r
mkdir -p "$out/classes" "$gen" "$out/test-classes/com/android/tools"
res_args=()
pkgs=()
for aar in "$out"/aars/*.aar; do
  dir=$out/aar-res/$(basename "$aar" .aar)
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true; fi
  if [ -d "$dir/res" ]; then
    # This aapt reads <item type="id"/> but not the short <id/> form.
    find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# The player library's own R class (com.longtailvideo.jwplayer.R) holds the same ids.
pkgs+=(com.longtailvideo.jwplayer)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -A "$root/src/main/assets" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.app.ritmuTv
PROPS
