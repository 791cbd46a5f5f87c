#!/usr/bin/env bash
# Android resource step of the Maven build. Run by exec-maven-plugin (phase generate-sources) from
# the project root, after maven-dependency-plugin copied every AAR to target/aar/<scope>/.
#  1. unzips each AAR to target/aar/x/<name>/ and puts its classes.jar (+ libs/*.jar) on the class
#     path by unzipping it into target/classes (compile/runtime AARs) or target/test-classes
#     (test-scope AARs, e.g. androidx.test:monitor: classes only, their resources are not used);
#  2. runs Debian's aapt once over src/main/res + the res/ of every compile/runtime AAR, giving
#     target/generated-sources/r/**/R.java (app package + every AAR package that has resources)
#     and target/resources.apk (compiled resources + manifest + src/main/assets);
#  3. writes target/test-classes/com/android/tools/test_config.properties, which tells Robolectric
#     (binary resources mode) where the manifest and the resources apk are.
# Needs: apt-get install -y aapt android-framework-res   (Debian's aapt 1 + API 29 framework-res.apk)
set -euo pipefail
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

ROOT=$(pwd)
T=$ROOT/target
MANIFEST=$ROOT/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

unz() {  # unz ZIP DIR: unzip is much faster than one JVM per archive; jar (from the JDK) as fallback
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

res=(-S "$ROOT/src/main/res")   # on duplicate names the first -S wins: app before libraries
pkgs=()
shopt -s nullglob
for aar in "$T"/aar/*/*.aar; do                 # compile/ and runtime/ sort before test/
  scope=$(basename "$(dirname "$aar")")          # compile | runtime | test
  dir=$T/aar/x/$(basename "$aar" .aar)
  mkdir -p "$dir" && unz "$aar" "$dir" && rm "$aar"   # consumed: no stale AARs in the next build
  if [ "$scope" = test ]; then
    # Test-only AARs (androidx.test:monitor, ...): classes only. target/test-classes comes before
    # target/classes on the test class path, so leave out whatever would shadow a class already there.
    mkdir -p "$dir/cls"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do unz "$jar" "$dir/cls"; done
    (cd "$dir/cls" && find . -type f | while read -r f; do [ ! -e "$T/classes/$f" ] || rm "$f"; done)
    rm -f "$dir/cls/META-INF/MANIFEST.MF" && cp -r "$dir/cls/." "$T/test-classes/"
    continue
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do unz "$jar" "$T/classes"; done
  rm -f "$T/classes/META-INF/MANIFEST.MF"
  if [ -d "$dir/res" ]; then
    # Two things in newer AARs' values XML that aapt 1 rejects:
    #  - <id name="x"/> (aapt2 shorthand)  ->  <item type="id" name="x"/>
    #  - android:lStar (API 31, androidx.core >= 1.7; Debian's framework-res.apk is API 29):
    #    keep the R.styleable.ColorStateListItem_android_lStar field, backed by a local attr.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name=|<item type="id" name=|g' \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then                   # library code reads <its package>.R at run time
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.apk"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.apk
android_custom_package=$APP_PKG
PROPS
