#!/usr/bin/env python3
"""Git merge driver for build-excludes.txt: a file stays excluded only if both sides still
exclude it (or a side newly lists it); a file keeps the reason line that a side gave it anew.
Set up with: git config merge.excludes.driver "python3 tools/merge-excludes.py %O %A %B"
"""
import sys

def parse(path):
    lines = open(path, encoding="utf-8").read().split("\n")
    cut = lines.index("") if "" in lines else 0
    head, groups, where, order, current = lines[:cut], {}, {}, [], None
    for line in lines[cut:]:
        if line.startswith("#"):
            current = line
            if current not in groups:
                groups[current] = []
                order.append(current)
        elif line.strip() and current is not None:
            groups[current].append(line.strip())
            where[line.strip()] = current
    return head, groups, where, order

base, ours, theirs = (parse(p) for p in sys.argv[1:4])
keep = (set(ours[2]) & set(theirs[2])) | (set(ours[2]) - set(base[2])) | (set(theirs[2]) - set(base[2]))
reason = {}
for p in keep:
    moved = p in theirs[2] and theirs[2][p] != base[2].get(p)
    reason[p] = theirs[2][p] if moved or p not in ours[2] else ours[2][p]
order = list(ours[3]) + [h for h in theirs[3] if h not in ours[3]]
head = ours[0]
out = list(head)
for h in order:
    paths = [p for p in (ours[1].get(h, []) + [q for q in theirs[1].get(h, []) if q not in ours[1].get(h, [])]) if p in keep and reason[p] == h]
    seen = []
    for p in paths:
        if p not in seen: seen.append(p)
    if seen:
        out += ["", h] + seen
open(sys.argv[2], "w", encoding="utf-8").write("\n".join(out).strip("\n") + "\n")
