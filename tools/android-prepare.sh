#!/usr/bin/env bash
# Unpacks the AARs' classes and links the app's and the AARs' resources with Debian's aapt.
# Usage: android-prepare.sh BASEDIR TARGET   Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail

base=$(cd "$1" && pwd)
mkdir -p "$2"
target=$(cd "$2" && pwd)
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
out=$target/android
gen=$target/generated-sources/r

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-prepare: $tool not found" >&2; exit 1; }
done
[ -f "$framework_res" ] || { echo "android-prepare: $framework_res missing" >&2; exit 1; }

rm -rf "$out" "$gen"
mkdir -p "$out/classes-main" "$out/classes-test" "$gen" "$out/test-config/com/android/tools"

# Unzips each AAR under $1 into a folder of the same name, and its class jars into $2.
unpack_classes() {
  local aar jar
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    rm -rf "${aar%.aar}"
    unzip -qo "$aar" -d "${aar%.aar}"
  done
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    # unzip exits 11 when a jar has no META-INF/ to leave out.
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
}
unpack_classes "$target/aar/main" "$out/classes-main"
unpack_classes "$target/aar/test" "$out/classes-test"

# The app's res/ comes first: aapt lets the first -S folder win where names clash.
packages=()
res_args=(-S "$base/src/main/res")
for aar in "$target"/aar/main/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")
  pkg=${pkg%%$'\n'*}
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  if [ -n "$(ls -A "$aar/res" 2>/dev/null)" ]; then res_args+=(-S "$aar/res"); fi
done
# Two AARs may share a package; each package gets its own R.
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" -I "$framework_res" \
  -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"

cat > "$out/test-config/com/android/tools/test_config.properties" <<END
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
END
