#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to <target>/aars (its classes into <target>/classes), then makes
# every R (into <r dir>) and the resource apk <target>/app.ap_ that Robolectric reads, with Debian's aapt.
# Usage: build-resources.sh <target> <r dir>
set -e
project=$(cd "$(dirname "$0")" && pwd)
target=$1
rdir=$2
mkdir -p "$target/aar" "$target/classes" "$rdir"
res=()
for f in "$target"/aars/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  if [ -f "$d/classes.jar" ]; then (cd "$target/classes" && jar xf "$d/classes.jar"); fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
rm -rf "$target/classes/META-INF"
aapt package -f -m --auto-add-overlay -M "$project/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$project/src/main/res" "${res[@]}" -A "$project/src/main/assets" -J "$rdir" -F "$target/app.ap_" \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout
