#!/usr/bin/env bash
# Called by the pom (antrun, phase generate-sources):  android-prepare.sh <basedir> <target-dir>
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  2. extracts its classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test)
#  3. runs aapt over src/main/res + every main AAR's res/ (patched copies): the app's R.java and
#     target/resources.ap_ (binary resources for Robolectric); tools/lib-r.py then writes each
#     library's R.java from its R.txt with the final ids
# Needs: unzip, aapt, /usr/share/android-framework-res/framework-res.apk (Debian: aapt android-framework-res)
set -euo pipefail
BASE=$1; OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unpack() {   # $1 = main|test, $2 = class output dir
  mkdir -p "$2"
  for aar in "$OUT/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$OUT/aar/$1-x/$(basename "$aar" .aar)"
    [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    # exit code 11 = some of the patterns matched nothing (no libs/, no res/ ...)
    unzip -qq -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d" || [ $? -eq 11 ]
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$2"
    done
    touch "$d/.done"
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions/9/module-info.class"
}
unpack main "$OUT/classes"
unpack test "$OUT/test-classes"
echo "AARs: $(ls "$OUT"/aar/main/*.aar | wc -l) main, $(ls "$OUT"/aar/test/*.aar 2>/dev/null | wc -l) test"

# ---- resources ------------------------------------------------------------------------
# aapt (v1, Debian) and the framework-res.apk it links against (API 29) do not understand
# everything newer AARs ship, so each AAR's res/ is copied and patched:
#   <id name="x"/>                       -> <item name="x" type="id"/>      (aapt2-only shorthand)
#   <attr format=".." name="android:x"/> -> <attr name="android:x"/>       (re-declared framework attr)
#   <attr name="android:lStar"/>         -> <attr name="android_lStar" format="float"/>
#        (android:lStar is API 31; the app attr keeps R.styleable.ColorStateListItem_android_lStar,
#         which androidx.core's ColorStateListInflaterCompat reads)
#   "@id/x" in layouts -> "@+id/x"             (aapt2 accepts forward references to ids declared later)
#   <macro> (aapt2 only) -> inlined where it is referenced (tools/res-macros.py)
#   <dimen name="x">30%</dimen>          -> <item name="x" type="dimen" format="fraction">30%</item>
#   res/*-v31 and later directories are dropped: they refer to API 31+ framework resources
#        (@android:color/system_neutral1_*, ...); the unversioned defaults are used instead
RES="$OUT/aar-res"; GEN="$OUT/generated-sources/r"
rm -rf "$RES" "$GEN"; mkdir -p "$RES" "$GEN"
res_args=(); aars=()
for d in "$OUT"/aar/main-x/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$n"
    find "$RES/$n" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    res_args+=(-S "$RES/$n")
  fi
  aars+=("$d")
done
find "$RES" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$RES" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
python3 "$BASE/tools/res-macros.py" "$RES"/*
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay "${assets[@]}" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
# library code refers to <its package>.R: one small R.java per AAR that has an R.txt
python3 "$BASE/tools/lib-r.py" "$OUT/R.txt" "$GEN" "${aars[@]}"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java ($(du -sh "$GEN" | cut -f1)), $OUT/resources.ap_ ($(stat -c %s "$OUT/resources.ap_") bytes)"
