#!/usr/bin/env bash
# Run by Maven in generate-sources (cwd = project dir), after maven-dependency-plugin copied
# the AARs to target/aar (main scope) and target/aar-test (main + test-only).
# - unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes
#   for test-only AARs (androidx.test:monitor, needed by Robolectric)
# - links src/main/res with every AAR's res/ through aapt: R.java for the app and each library
#   package (same ids) in target/generated-sources/r, and target/resources.ap_ (binary
#   resources + manifest) that Robolectric loads (see src/test/resources/com/android/tools).
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  [ "$(id -u)" = 0 ] || { echo "as root: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
  apt-get update -q && apt-get install -y -q aapt android-framework-res unzip
fi
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/generated-sources/r $T/classes $T/test-classes
S=() LIBS=()
for aar in $T/aar-test/*.aar; do
  name=$(basename "$aar" .aar) x=$T/aar-x/$name
  unzip -qo "$aar" -d "$x"
  out=$T/classes; [ -e $T/aar/$name.aar ] || out=$T/test-classes
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
  done
  if [ $out = $T/test-classes ]; then continue; fi
  if [ -d "$x/res" ]; then
    S+=(-S "$x/res")
    # AARs are made for aapt2; what Android 10's aapt (v1) rejects in them: <id name="x"/>,
    # a format on a framework attr (<attr format="float" name="android:alpha"/>), and
    # "@id/x" in a layout before the "@+id/x" that declares it
    find "$x/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$x/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  if [ -s "$x/R.txt" ]; then LIBS+=("$x"); fi
done
# libraries still built on the old support library (arouter-api): what Gradle's Jetifier does
java build/Jetify.java $T/classes
# the library R classes that the older classes (cn.cyteza.youquan) name for the app's ids
aapt package -f -m --auto-add-overlay --extra-packages cn.udesk:com.github.jdsjlzx:android.support.v4 -I $FW -M src/main/AndroidManifest.xml \
  -S src/main/res "${S[@]}" -J $T/generated-sources/r -F $T/resources.ap_ --output-text-symbols $T
# an R class for each library, as Gradle makes it: the symbols of the library's R.txt, with
# the ids that aapt gave them in the app (target/R.txt)
for x in "${LIBS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  mkdir -p $T/generated-sources/r/${pkg//.//}
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[$2 " " $3] = v; next }
    ($2 " " $3) in id { f[$2] = f[$2] "    public static " $1 " " $3 " = " id[$2 " " $3] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in f) printf "  public static final class %s {\n%s  }\n", t, f[t]; print "}" }
  ' $T/R.txt "$x/R.txt" > $T/generated-sources/r/${pkg//.//}/R.java
done
# the in-repo library module com.android.baselib has its resources in src/main/res: its R is the app's
mkdir -p $T/generated-sources/r/com/android/baselib
sed 's/^package cn\.cyteza\.mycoupon\.ui;/package com.android.baselib;/' \
  $T/generated-sources/r/cn/cyteza/mycoupon/ui/R.java > $T/generated-sources/r/com/android/baselib/R.java
