#!/usr/bin/env bash
# Usage: aar-classes.sh <dir-with-.aar-files> <classes-output-dir>
# Merges every AAR's classes.jar and libs/*.jar into one class directory (JDK `jar` only).
set -euo pipefail
src=$(cd "$1" && pwd); mkdir -p "$2"; out=$(cd "$2" && pwd)
stamp="$out/.aar-classes.stamp"
if [ -f "$stamp" ] && [ "$(ls "$src")" = "$(cat "$stamp")" ]; then echo "aar-classes: up to date"; exit 0; fi
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
n=0
for aar in "$src"/*.aar; do
  d="$tmp/$(basename "$aar" .aar)"; mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$out" && jar xf "$j"); fi
  done
  n=$((n+1))
done
rm -f "$out/META-INF/MANIFEST.MF"
ls "$src" > "$stamp"
echo "aar-classes: merged $n AARs into $out"
