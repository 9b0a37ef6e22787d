#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR of the build into target/aars.  It:
#   1. unpacks each AAR; its classes.jar (and libs/*.jar) are unzipped into target/classes, which
#      is on kotlinc's, javac's and surefire's class path;
#   2. copies each AAR's res/ into target/aar-res/<aar>/, dropping what API-29 aapt cannot link
#      (-v30+ qualifier folders, and any android:<attr> that the API 29 framework lacks);
#   3. runs aapt (v1) over src/main/res + all library res, generating R.java for the app package
#      and every library package (--extra-packages) and the resource apk Robolectric loads;
#   4. writes com/android/tools/test_config.properties for Robolectric.
# Usage: android-res.sh <basedir> <builddir> <app-package>
set -euo pipefail

BASE="$1"; BUILD="$2"; APP_PKG="$3"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS="$BUILD/aars"
EXPLODED="$BUILD/aar-exploded"
LIBRES="$BUILD/aar-res"
GEN="$BUILD/generated-sources/r"
CLASSES="$BUILD/classes"
TESTCFG="$BUILD/generated-test-resources/android/com/android/tools"
APK="$BUILD/resources.ap_"
MANIFEST="$BASE/src/main/AndroidManifest.xml"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$EXPLODED" "$LIBRES" "$GEN"
mkdir -p "$EXPLODED" "$LIBRES" "$GEN" "$CLASSES" "$TESTCFG"

# Attributes the API 29 framework defines (aapt cannot link android:X unknown to it).
FW_ATTRS="$BUILD/framework-attrs.txt"
aapt dump resources "$FRAMEWORK" | sed -nE 's/.* android:attr\/([A-Za-z0-9_]+):.*/\1/p' | sort -u > "$FW_ATTRS"

RES_ARGS=()
PKGS=()
shopt -s nullglob
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$EXPLODED/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # classes -> target/classes (kotlinc/javac/surefire all see the output directory)
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  # library package (for its R class)
  pkg=$(grep -m1 -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | sed -E 's/package="(.*)"/\1/' || true)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out="$LIBRES/$name"
    mkdir -p "$out"
    for sub in "$dir"/res/*; do
      q=$(basename "$sub")
      # drop folders for API 30 and above (their content needs the newer framework)
      if [[ "$q" =~ -v([0-9]+)($|-) ]] && (( ${BASH_REMATCH[1]} >= 30 )); then continue; fi
      # aapt 1 has no navigation type: library graphs go to xml/ (references follow below)
      if [ "$q" = navigation ]; then mkdir -p "$out/xml"; cp -r "$sub"/. "$out/xml/"; continue; fi
      cp -r "$sub" "$out/"
    done
    RES_ARGS+=(-S "$out")
  fi
  # every library package gets an R class, resources or not (code may reference it)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
done

# Remove uses of android: attributes unknown to API 29 from the copied library XML.
if [ -d "$LIBRES" ] && [ -n "$(ls -A "$LIBRES")" ]; then
  USED="$BUILD/used-android-attrs.txt"
  # attribute uses: android:NAME="..." in XML files, name="android:NAME" in values
  { grep -rhoE '[[:space:]]android:[A-Za-z_][A-Za-z0-9_]*=' "$LIBRES" | sed -E 's/^[[:space:]]android:(.*)=$/\1/';
    grep -rhoE 'name="android:[A-Za-z_][A-Za-z0-9_]*"' "$LIBRES" | sed -E 's/^name="android:(.*)"$/\1/'; } | sort -u > "$USED"
  MISSING=$(comm -23 "$USED" "$FW_ATTRS" || true)
  if [ -n "$MISSING" ]; then
    echo "android-res: stripping attributes unknown to API 29: $(echo $MISSING | tr '\n' ' ')"
    files=$(grep -rlE "android:($(echo $MISSING | tr ' ' '|'))\b" "$LIBRES" || true)
    # remember <declare-styleable> entries that lose android:X: library code still reads
    # R.styleable.<S>_android_X, so it is added back to R.java below as an alias of <S>_X
    STRIPPED="$BUILD/stripped-styleable-attrs.txt"
    for f in $files; do
      awk -v miss=" $(echo $MISSING) " '
        /<declare-styleable name="/ { s=$0; sub(/.*<declare-styleable name="/, "", s); sub(/".*/, "", s) }
        /<\/declare-styleable>/ { s="" }
        s != "" && /<attr name="android:/ { a=$0; sub(/.*<attr name="android:/, "", a); sub(/".*/, "", a);
                                         if (index(miss, " " a " ")) print s, a }' "$f"
    done | sort -u > "$STRIPPED"
    for a in $MISSING; do
      for f in $files; do
        sed -i -E \
          -e "/<item name=\"android:$a\"[^>]*>.*<\/item>/d" \
          -e "/<attr name=\"android:$a\"[^>]*\/>/d" \
          -e "s/[[:space:]]+android:$a=\"[^\"]*\"//g" "$f"
      done
    done
  fi
fi

# The app's own res is staged too: Debian's aapt 1 has no "navigation" resource type, so
# res/navigation/*.xml become res/xml/*.xml here and R.navigation is added back to R.java below.
APPRES="$BUILD/app-res"
rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
NAV_NAMES=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do
    n=$(basename "$f" .xml); NAV_NAMES+=("$n")
    [ -e "$APPRES/xml/$n.xml" ] && { echo "res/xml/$n.xml and res/navigation/$n.xml clash" >&2; exit 1; }
    mv "$f" "$APPRES/xml/"
  done
  rmdir "$APPRES/navigation"
fi

# aapt 2 syntax that aapt 1 rejects, in the library copies:
#  - <id name="x"/>                     -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"> (redefining a framework attr's format) -> drop the format
#  - <macro name="m">value</macro> (material): inline every @macro/m reference, drop the macros
if [ -d "$LIBRES" ] && [ -n "$(ls -A "$LIBRES")" ]; then
  grep -rlE '<id name=|<attr [^>]*name="android:|%</dimen>' "$LIBRES" --include='*.xml' | while read -r f; do
    sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' "$f"
  done
  MACROS="$BUILD/macros.sed"
  grep -rhE '<macro name="[^"]+">[^<]*</macro>' "$LIBRES" \
    | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#\1\t\2#' \
    | awk -F'\t' '{ v=$2; gsub(/[|&\\]/, "\\\\&", v); printf "s|@macro/%s([^a-zA-Z0-9_]\\|$)|%s\\1|g\n", $1, v }' > "$MACROS"
  if [ -s "$MACROS" ]; then
    echo "android-res: inlining $(wc -l < "$MACROS") <macro> resources"
    files=$(grep -rlE '@macro/|<macro ' "$LIBRES" || true)
    for pass in 1 2 3; do
      for f in $files; do sed -i -E -f "$MACROS" "$f"; done
    done
    for f in $files; do sed -i -E '/<macro name=/d' "$f"; done
    if grep -rqE '@macro/' "$LIBRES"; then echo "unresolved @macro/ references remain:" >&2; grep -rnE '@macro/' "$LIBRES" | head >&2; exit 1; fi
  fi
fi

# aapt 1 wants an id declared (@+id) before "@id/x" uses it; aapt 2 does not. In XML files other
# than values, every "@id/" becomes "@+id/" (declares it if needed, same id otherwise). In the
# app copy, @navigation/ references follow the graphs into xml/.
for d in "$APPRES" "$LIBRES"; do
  [ -d "$d" ] || continue
  { grep -rlE '"@id/|@navigation/' "$d" --include='*.xml' || true; } | { grep -vE '/values[^/]*/' || true; } | while read -r f; do
    sed -i -E -e 's#"@id/#"@+id/#g' -e 's#"@navigation/#"@xml/#g' "$f"
  done
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS_ARGS=()
if [ -d "$BASE/src/main/assets" ]; then ASSETS_ARGS=(-A "$BASE/src/main/assets"); fi

echo "android-res: aapt over app res + ${#RES_ARGS[@]}/2 library res dirs, R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -S "$APPRES" "${RES_ARGS[@]}" \
  "${ASSETS_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$APK"

if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  RJAVA="$GEN/$(echo "$APP_PKG" | tr . /)/R.java"
  {
    echo "    public static final class navigation {"
    for n in "${NAV_NAMES[@]}"; do
      v=$(sed -n '/public static final class xml {/,/^    }/p' "$RJAVA" | sed -nE "s/.* int $n=(0x[0-9a-f]+);/\1/p")
      echo "        public static final int $n=$v;"
    done
    echo "    }"
    echo "}"
  } > "$RJAVA.nav"
  sed -i '$ d' "$RJAVA"          # drop the closing brace of class R
  cat "$RJAVA.nav" >> "$RJAVA"; rm "$RJAVA.nav"
fi

if [ -s "${STRIPPED:-/nonexistent}" ]; then
  while read -r s a; do
    n=$(sed -nE "s/.*public static final int ${s}_${a} = ([0-9]+);.*/\1/p" "$GEN/$(echo "$APP_PKG" | tr . /)/R.java")
    if [ -z "$n" ]; then echo "android-res: WARNING no ${s}_${a} to alias ${s}_android_${a} to" >&2; continue; fi
    grep -rlE "public static final int ${s}_${a} = " "$GEN" | xargs sed -i -E \
      "s/^([[:space:]]*)public static final int ${s}_${a} = ([0-9]+);/&\n\1public static final int ${s}_android_${a} = \2;/"
    echo "android-res: R.styleable.${s}_android_${a} aliased to ${s}_${a} (= $n)"
  done < "$STRIPPED"
fi

# Robolectric (binary resources mode) finds the app through this file on the test class path.
cat > "$TESTCFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
echo "android-res: wrote $APK, R.java under $GEN, $TESTCFG/test_config.properties"
