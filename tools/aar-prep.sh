#!/usr/bin/env bash
# Turns the AARs copied by dependency:copy-dependencies (target/aar-files, repository layout) into
#  - library classes in target/classes (test-scope androidx.test AARs -> target/test-classes)
#  - R.java for the app and every library package (target/generated-sources/r)
#  - a binary resource APK target/resources.ap_ (for Robolectric binary resource mode)
#  - target/generated-test-resources/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK_RES=$3
AARS=$TARGET/aars
# unzip each .aar copied by dependency:copy-dependencies (repository layout) into target/aars/<same path>/
rm -rf "$AARS"
while IFS= read -r aar; do
  rel=${aar#"$TARGET/aar-files/"}; d=$AARS/${rel%.aar}
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
done < <(find "$TARGET/aar-files" -name '*.aar' | sort)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r" \
         "$TARGET/generated-test-resources/com/android/tools"

RES_ARGS=(); PKGS=()
# every unpacked AAR has an AndroidManifest.xml at its root; sort for a stable order
while IFS= read -r manifest; do
  dir=$(dirname "$manifest"); rel=${dir#"$AARS"/}
  case "$rel" in
    androidx/test/*) dest=$TARGET/test-classes; test_only=1 ;;
    *)               dest=$TARGET/classes;      test_only=0 ;;
  esac
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  done
  [ "$test_only" = 1 ] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  # assets of libraries would go with -A too (aapt1 takes one -A; none of ours ship assets)
done < <(find "$AARS" -name AndroidManifest.xml -not -path '*/res/*' | sort)

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK_RES" \
  -J "$TARGET/generated-sources/r" \
  --extra-packages "$EXTRA" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
# the app keeps its own Manifest.java (src/main/java); aapt's copy of it would be a duplicate class
rm -f "$TARGET/generated-sources/r/${APP_PKG//.//}/Manifest.java"
cat > "$TARGET/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
PROPS
