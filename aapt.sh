#!/bin/sh
# Unpacks target/aar, then makes R and target/res.ap_ for the app and its libraries.
set -eu
rm -rf target/aar-x
mkdir -p target/aar-x target/classes target/r
pkgs= seen=
set --
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi
  done
  if [ -d "$d/res" ]; then
    sum=$(cd "$d/res" && find . -type f -exec cksum {} + | sort | cksum)
    case "$seen" in *"[$sum]"*) ;; *) seen="$seen[$sum]"; set -- "$@" -S "$d/res" ;; esac
  fi
  if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "$@" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/res.ap_ --extra-packages "${pkgs#:}"
