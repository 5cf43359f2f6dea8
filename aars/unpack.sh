#!/usr/bin/env bash
# Unpacks every AAR in $1/aar: classes.jar and libs/*.jar into $1/classes, res/ and the manifest into $1/aar-res/NAME.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aar-res/$name"
  [ -e "$out" ] && [ "$out" -nt "$aar" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$out" 2>/dev/null || true
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
  done
  rm -rf "$out/classes.jar" "$out/libs"
done
# aapt2 writes <id name="x"/> in values files where Debian's aapt reads <item type="id" name="x"/>
{ grep -rl '<id name=' "$target"/aar-res/*/res/values* || true; } | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
