#!/bin/bash
# Run by Maven (maven-antrun-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR to target/aars/ and Jetify.java has jetified them.
# Usage: android-res.sh BASEDIR TARGETDIR APP_PACKAGE [JAVA_HOME]
#  - AIDL files in src/main/aidl become Java in target/generated-sources/aidl (Debian's aidl);
#  - AAR classes.jar (and libs/*.jar) are unzipped into target/classes, so javac, surefire and
#    exec see them with no class-path plumbing;
#  - app res + every AAR's res are copied to target/res, normalised for aapt 1 and compiled by
#    Debian's aapt against the API 29 framework-res.apk into target/resources.ap_ (for Robolectric)
#    and R.java with final ids for the app package (-> target/generated-sources/r, compiled by
#    Maven) and for every library package (--extra-packages; compiled here into target/classes,
#    so an edit of app code does not recompile ~60 big R classes);
#  - Robolectric is pointed at the result through com/android/tools/test_config.properties.
set -euo pipefail
BASE=$1 T=$2 PKG=$3 JAVAC=${4:+$4/bin/}javac
FW=/usr/share/android-framework-res/framework-res.apk
for x in aapt unzip; do command -v $x >/dev/null || { echo "missing $x: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f $FW ] || { echo "missing $FW: apt-get install -y android-framework-res" >&2; exit 1; }

RES=$T/res GEN=$T/generated-sources/r LIBR=$T/r-libs
# AIDL interfaces (src/main/aidl) -> Java, with Debian's aidl
if [ -d $BASE/src/main/aidl ]; then
  command -v aidl >/dev/null || { echo "missing aidl: apt-get install -y aidl" >&2; exit 1; }
  rm -rf $T/generated-sources/aidl; mkdir -p $T/generated-sources/aidl
  for f in $(find $BASE/src/main/aidl -name '*.aidl'); do aidl -I$BASE/src/main/aidl -o$T/generated-sources/aidl $f; done
fi
# inputs unchanged since the last run? then keep R.java untouched (no full recompile)
STAMP=$({ find $BASE/src/main/res $BASE/src/main/assets $BASE/src/main/AndroidManifest.xml $T/aars $0 \
        -type f -not -name '.*' -printf '%p %s %T@\n' 2>/dev/null || true; } | sort | md5sum)
[ -f $T/resources.ap_ ] && [ "$STAMP" = "$(cat $T/.android-res.stamp 2>/dev/null)" ] && { echo "android resources up to date"; exit 0; }
rm -rf $T/aar $RES $GEN $LIBR; mkdir -p $T/aar $RES/assets $GEN $LIBR $T/classes
for f in $T/aars/*.aar; do unzip -qo $f -d $T/aar/$(basename $f .aar); done
S=() PKGS=()
[ -d $BASE/src/main/res ] && { cp -r $BASE/src/main/res $RES/app; S+=(-S $RES/app); }   # app first: it wins
for d in $T/aar/*/; do
  n=$(basename $d)
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && { cp -r $d/res $RES/$n; S+=(-S $RES/$n); }
  [ -d $d/assets ] && cp -r $d/assets/. $RES/assets/
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=($p)
done
[ -d $BASE/src/main/assets ] && cp -r $BASE/src/main/assets/. $RES/assets/

# aapt 1 vs resources written for aapt2 / newer SDKs:
#  - drop res dirs qualified -v30 and up (they use API 30+ framework symbols aapt can't see);
#  - <id name=x/> -> <item type="id" name=x/>;  format= on android: attrs inside declare-styleable
#    (constraintlayout) -> dropped;  <dimen>30%</dimen> -> fraction item (material 1.6);
#  - "@id/x" -> "@+id/x" in layouts (forward references, material 1.6).
find $RES -mindepth 2 -maxdepth 2 -type d -regextype egrep -regex '.*/[^/]*-v(3[0-9]|[4-9][0-9])(-[^/]*)?' -exec rm -rf {} +
find $RES -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
find $RES -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

A=(); [ -n "$(ls -A $RES/assets)" ] && A=(-A $RES/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $BASE/src/main/AndroidManifest.xml -I $FW "${S[@]}" "${A[@]}" \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" \
  -J $LIBR -F $T/resources.ap_ 2>&1 | { grep -v -e '^warning:' -e 'libpng warning' -e '^$' >&2 || true; }
mkdir -p $GEN/${PKG//.//} && mv $LIBR/${PKG//.//}/R.java $GEN/${PKG//.//}/
$JAVAC --release 8 -nowarn -encoding UTF-8 -d $T/classes $(find $LIBR -name R.java)

rm -f $T/classes/META-INF/MANIFEST.MF
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
echo "$STAMP" > $T/.android-res.stamp
