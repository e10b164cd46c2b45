#!/usr/bin/env bash
# Does for Maven what the Android build does for AARs: puts each library's classes on the class
# path, links the app's and the libraries' resources with Debian's aapt into R classes and a
# resource package, and tells Robolectric where that package is.
# Usage: android-build.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar/unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# Classes of the main AARs go into the main output, those of the test AARs into the test output.
extract() {
  local aar=$1 out=$2 dir
  dir=$unpacked/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    patch_res "$dir"
    touch "$dir/.done"
  fi
  if [ ! -f "$out/.aar/$(basename "$dir")" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    mkdir -p "$out/.aar" && touch "$out/.aar/$(basename "$dir")"
  fi
}

# Debian's aapt (Android 10) reads older resource files than these libraries carry. The edits
# below keep each resource and its meaning: <id> written as <item type="id">, forward @id
# references written as @+id, an attribute of a later ConstraintLayout dropped from an unused
# time-picker layout, and core's android:lStar (API 31) kept as a local attribute of the same
# R.styleable name.
patch_res() {
  local dir=$1
  [ -d "$dir/res" ] || return 0
  { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
  if [ -d "$dir/res/layout" ]; then
    sed -i 's#"@id/#"@+id/#g' "$dir"/res/layout*/*.xml
    sed -i -E 's#\s*app:barrierMargin="[^"]*"##' "$dir"/res/layout*/*.xml
  fi
  { grep -rlZ '<attr name="android:lStar"/>' "$dir/res" || true; } | xargs -0 -r sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#'
}

for aar in "$target"/aar/main/*.aar; do extract "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do extract "$aar" "$target/test-classes"; done

# Resource directories in the order of precedence: the app, then the libraries, material first.
res_args=(-S "$base/src/main/res")
packages=()
for dir in $(ls -d "$unpacked"/material-* 2>/dev/null) $(ls -d "$unpacked"/* | grep -v /material-); do
  case "$dir" in */monitor-*|*/espresso-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

gen=$target/aapt-gen
rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# The app's R is compiled with the sources; the libraries' R classes are compiled here.
app_r=$(find "$gen" -path '*/com/viz/wsj/android/R.java')
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r/com/viz/wsj/android"
mv "$app_r" "$target/generated-sources/r/com/viz/wsj/android/R.java"
find "$gen" -name R.java > "$gen/sources.txt"
javac -nowarn -d "$target/classes" @"$gen/sources.txt"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.viz.wsj.android
PROPS
