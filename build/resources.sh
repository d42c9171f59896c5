#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks the AARs that Maven copied to <out>/aar, puts
# their classes on the class path (<out>/classes), and compiles the app's res/ with every AAR's
# res/ through Debian's aapt. It writes the R classes (the app's and each library's, compiled into
# <out>/classes), the resource apk and Robolectric's test_config.properties.
set -euo pipefail
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$top/src/main/AndroidManifest.xml
lib=$out/aar-x
mkdir -p "$lib" "$out/classes"

for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$lib/$name
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF'
  done
  # What Debian's aapt (API 29) can't read in newer library res, rewritten in the unpacked copy.
  [ -d "$dir/res" ] && python3 "$top/build/fix_res.py" "$dir/res"
  touch "$dir"
done

# aapt runs again only when the app's res, the manifest or a library changed.
stamp=$out/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find "$top/src/main/res" "$manifest" "$lib" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
gen=$out/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
args=()
packages=()
for dir in "$lib"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$top/src/main/res" "${args[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_.tmp" --extra-packages "$extra"
mv "$out/resources.ap_.tmp" "$out/resources.ap_"
find "$gen" -name R.java > "$out/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$out/classes" @"$out/r-sources.txt"

mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.gardalix.talnevia
PROPS
