#!/usr/bin/env bash
# Usage: tools/unexclude.sh <path-under-src/main/java>...  Takes files out of build-excludes.txt
# (they join the build), under a lock so that parallel edits don't collide.
set -euo pipefail
list="$(cd "$(dirname "$0")/.." && pwd)/build-excludes.txt"
exec 9>"$list.lock"; flock 9
python3 - "$list" "$@" <<'PY'
import sys
path, drop = sys.argv[1], set(sys.argv[2:])
lines = open(path, encoding="utf-8").read().split("\n")
open(path, "w", encoding="utf-8").write("\n".join(l for l in lines if l.strip() not in drop))
PY
