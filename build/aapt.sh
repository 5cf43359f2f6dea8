#!/usr/bin/env bash
# Makes R (target/generated-sources/r) and the compiled resources APK (target/resources.ap_) of one Android part with
# Debian's aapt, and the test_config.properties through which Robolectric finds them.
# Arguments: the part's folder, framework-res.apk, "true" for a library part, then the parts whose resources it merges.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
base=$1 framework=$2 library=$3; shift 3
gen=$base/target/generated-sources/r apk=$base/target/resources.ap_
rm -rf "$gen"; mkdir -p "$gen" "$base/target/generated-test-resources/com/android/tools"
package_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
args=() packages=()
[ -d "$base/src/main/res" ] && args+=(-S "$base/src/main/res")
for part in "$@"; do
  [ -d "$root/$part/src/main/res" ] && args+=(-S "$root/$part/src/main/res")
  packages+=("$(package_of "$root/$part/src/main/AndroidManifest.xml")")
done
for dir in "$root"/aars/target/aar-res/*/; do
  [ -d "$dir/res" ] || continue
  args+=(-S "$dir/res"); packages+=("$(package_of "$dir/AndroidManifest.xml")")
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
[ "$library" = true ] && args+=(--non-constant-id)
extra=$(IFS=:; echo "${packages[*]:-}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" -J "$gen" -F "$apk" \
  ${extra:+--extra-packages "$extra"} "${args[@]}"
cat > "$base/target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_merged_assets=$base/src/main/assets
PROPS
