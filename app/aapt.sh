#!/usr/bin/env bash
# Builds com.norvedor.R (and R of every AAR's package) with Debian's aapt from src/main/res and the
# AARs' res unpacked by android-libs, packs the resources and the manifest for Robolectric's binary
# mode, and writes the test_config.properties that points Robolectric at them.
set -euo pipefail
top=$1
out=$2
aars=$top/android-libs/target/aars
mkdir -p "$out/generated-sources/r" "$out/robolectric/com/android/tools"
res=(-S "$top/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"
cat > "$out/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.norvedor
PROPS
