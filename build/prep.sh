#!/bin/bash
# Prepares what Maven cannot do alone (see README): the classes of the AARs, the resources compiled by
# Debian's aapt with R for the app and each library, Robolectric's test_config.properties, and the
# source tree of the files that are in the build (all but build/pending.txt).
set -eo pipefail
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
[ -s $T/fw_attrs.txt ] || aapt dump resources $FW | grep -oE "android:attr/[A-Za-z0-9_]+" | sed "s#android:attr/##" | sort -u > $T/fw_attrs.txt
export FW_ATTRS=$T/fw_attrs.txt
# AARs: classes into target/classes (first on both class paths), res through the compatibility pass
if [ ! -f $T/aar/.done ] || [ pom.xml -nt $T/aar/.done ]; then
  rm -rf $T/aar $T/fixed; mkdir -p $T/aar $T/fixed; : > $T/aar/dropped.txt; : > $T/aar/packages.txt
  for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar); mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -q -o ../../aars/$n.aar)
    for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
      if [ -f "$j" ]; then (cd $T/classes && unzip -qq -o "../aar/$n/${j#$T/aar/$n/}"); fi
    done
    if [ -d $T/aar/$n/res ] && [ -n "$(ls $T/aar/$n/res)" ]; then
      python3 build/fixres.py $T/aar/$n/res $T/fixed/$n $T/aar/dropped.txt
      echo "$n $(grep -o 'package="[^"]*"' $T/aar/$n/AndroidManifest.xml | cut -d'"' -f2)" >> $T/aar/packages.txt
    fi
  done
  rm -f $T/classes/META-INF/MANIFEST.MF; touch $T/aar/.done
fi
S=""; for n in $(cut -d' ' -f1 $T/aar/packages.txt); do S="$S -S $T/fixed/$n"; done
PKGS=$(cut -d' ' -f2 $T/aar/packages.txt | sort -u | grep -vx com.tallelio.videodownloader | paste -sd:)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $PKGS
python3 build/patchr.py $T/generated-sources/r $T/aar/dropped.txt
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tallelio.videodownloader
EOT
# sources in the build: all of src/main/java less build/pending.txt
rm -rf $T/main-src; mkdir -p $T/main-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $T/all-src.txt
grep -v '^#' build/pending.txt | sed -e 's#^src/main/java/##' -e 's/[[:space:]]*#.*$//' | { grep -vxF -f - $T/all-src.txt || true; } \
  | while read -r f; do mkdir -p "$T/main-src/$(dirname "$f")"; cp "src/main/java/$f" "$T/main-src/$f"; done
