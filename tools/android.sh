#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: unzips the AARs that maven-dependency-plugin copied to
# target/aars (classes into target/android-libs.jar, res into aapt2), links src/main/res with Debian's aapt2
# into target/app.ap_ and R.java files, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; a=$t/aar; pkg=com.bririlix.khasra
rm -rf $a $t/res-zips $t/generated-sources/r $t/aar-classes
mkdir -p $a $t/res-zips $t/generated-sources/r $t/aar-classes $t/robolectric/com/android/tools
extra=()
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar); d=$a/$n
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/aar-classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $t/aar-classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o $t/res-zips/$n.zip
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # these two R classes are the first commit's own files (src/main/java/androidx/...)
    case "$p" in androidx.cardview|androidx.lifecycle.viewmodel.savedstate) ;; *) extra+=("$p");; esac
  fi
done
rm -rf $t/aar-classes/META-INF $t/android-libs.jar
(cd $t/aar-classes && jar cf ../android-libs.jar .)
aapt2 compile --dir src/main/res -o $t/res-zips/app.zip
# keep the ids that src/main/java/androidx/{cardview,lifecycle/viewmodel/savedstate}/R.java hold
for r in src/main/java/androidx/cardview/R.java src/main/java/androidx/lifecycle/viewmodel/savedstate/R.java; do
  awk -v p=$pkg '/static final class/ {c=$5} c!="styleable" && /static final int [A-Za-z_0-9]+ = [0-9]+;/ {
    v=$7; n=$5; sub(";", "", v); if (c == "style") gsub("_", ".", n); printf "%s:%s/%s = 0x%08x\n", p, c, n, v }' "$r"
done > $t/stable-ids.txt
libs=(); for z in $t/res-zips/*.zip; do [ "$z" != $t/res-zips/app.zip ] && libs+=(-R "$z"); done
aapt2 link -o $t/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" -R $t/res-zips/app.zip \
  --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${extra[*]}" | tr ' ' ':' )" \
  --stable-ids $t/stable-ids.txt
cat > $t/robolectric/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=$pkg
P
