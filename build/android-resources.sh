#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes, and has Debian's aapt make R (for the app and every
# library package) and the resource APK that Robolectric loads.
set -euo pipefail
FRAMEWORK="$1"
cd "$(dirname "$0")/.."
T=target
U=$T/aar-unpacked
mkdir -p $T/classes $T/generated-sources/r
if [ "$(ls $T/aars)" != "$(cat $U/.list 2>/dev/null)" ]; then
  rm -rf $U && mkdir -p $U
  for aar in $T/aars/*.aar; do
    d=$U/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then
        unzip -q -o "$jar" -x 'module-info.class' 'META-INF/versions/*' -d $T/classes 2>/dev/null || [ $? -eq 11 ]
      fi
    done
    if [ -d "$d/res" ]; then
      # aapt 1 does not know these newer forms
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]+"#\1#g' \
        -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
  ls $T/aars > $U/.list
fi
S=(); P=()
for d in $U/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
PKGS=$(printf '%s\n' "${P[@]}" | sort -u | grep -v '^com.evbeto.pranksounds$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${S[@]}" -J $T/generated-sources/r --custom-package com.evbeto.pranksounds \
  --extra-packages "$PKGS" -F $T/resources.ap_
