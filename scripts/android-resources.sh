#!/usr/bin/env bash
# Build step run by Maven (pom.xml, antrun "android-resources"): unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class path, merges the manifests,
# links src/main/res with the libraries' res using Debian's aapt, writes R for every package
# and the test_config.properties that Robolectric reads.
# Env: BASE OUT APP_PACKAGE EXTRA_R MIN_SDK TARGET_SDK MERGER_CP
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/test-classes" "$OUT/merged" "$OUT/merged-assets" "$OUT/generated-sources/r"

# Unpack one AAR into $OUT/aar/<name>, rewrite its res for aapt v1, and put its classes in $2.
unpack() {
  local aar=$1 classes=$2 name dir
  name=$(basename "$aar" .aar); dir="$OUT/aar/$name"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
    find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
  local jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' '*/module-info.class'
  done
  touch "$dir"
}
for aar in "$OUT"/aars/main/*.aar; do unpack "$aar" "$OUT/classes"; done
for aar in "$OUT"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$OUT/test-classes"; done

MANIFEST="$OUT/merged/AndroidManifest.xml"
APK="$OUT/resources.ap_"
changed=$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$OUT/aar" "$BASE/scripts" \
  -maxdepth 3 -newer "$APK" -print -quit 2>/dev/null || true)
if [ -f "$APK" ] && [ -z "$changed" ] && [ -f "$OUT/generated-sources/r/${APP_PACKAGE//.//}/R.java" ]; then
  echo "android resources: up to date"
else
  libs=(); res=(); pkgs=()
  for aar in "$OUT"/aars/main/*.aar; do
    dir="$OUT/aar/$(basename "$aar" .aar)"
    [ -f "$dir/AndroidManifest.xml" ] && libs+=("$dir/AndroidManifest.xml") && \
      pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$OUT/merged-assets/"
  done
  [ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/merged-assets/"
  (IFS=:; java -cp "$MERGER_CP" com.android.manifmerger.Merger --main "$BASE/src/main/AndroidManifest.xml" \
     --libs "${libs[*]}" --property "MIN_SDK_VERSION=$MIN_SDK" --property "TARGET_SDK_VERSION=$TARGET_SDK" \
     --placeholder "applicationId=$APP_PACKAGE" --out "$MANIFEST" > "$OUT/merged/merger.log" 2>&1) \
    || { cat "$OUT/merged/merger.log" >&2; exit 1; }
  rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
  aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" -S "$BASE/src/main/res" "${res[@]}" \
    -A "$OUT/merged-assets" -J "$OUT/generated-sources/r" -F "$APK"
  # Every other package's R is a set of subclasses of the app's R: the same ids, without
  # a full copy of R for each of them (statics resolve through the superclass in Java, Kotlin and the VM).
  appr="$OUT/generated-sources/r/${APP_PACKAGE//.//}/R.java"
  sed -i -E 's/public static final class ([a-z]+) \{/public static class \1 {/' "$appr"
  types=$(sed -n -E 's/^    public static class ([a-z]+) \{.*/\1/p' "$appr")
  for pkg in $(printf '%s\n' "${pkgs[@]}" ${EXTRA_R//:/ } | grep -v -x "$APP_PACKAGE" | sort -u); do
    d="$OUT/generated-sources/r/${pkg//.//}"; mkdir -p "$d"
    { echo "package $pkg;"; echo "public final class R {"
      for t in $types; do echo "  public static final class $t extends $APP_PACKAGE.R.$t { }"; done
      echo "}"; } > "$d/R.java"
  done
fi

cfg="$OUT/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/merged-assets
android_custom_package=$APP_PACKAGE
EOF
