#!/usr/bin/env python3
"""Writes aapt2 --stable-ids lines from the first commit's copies of the generated R (R.java, R$*.java under
src/main/java), so the resources res/ defines keep the ids the code was built with. aapt2 ignores names that
res/ does not define. Strings stand in two copies (0x7f11 and 0x7f12); 0x7f12 is style's type, so only 0x7f11
string values are pinned. Styleables are arrays and get no id.
usage: stable-ids.py <java-src-dir> <manifest-package> > ids.txt"""
import os, re, sys

src, pkg = sys.argv[1], sys.argv[2]
field = re.compile(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);')
nested = re.compile(r'class (\w+) \{')
ids, used = {}, set()
for root, _, names in os.walk(src):
    for n in sorted(names):
        m = re.match(r'R(?:\$(\w+))?\.java$', n)
        if not m:
            continue
        typ, cur = m.group(1), None
        for line in open(os.path.join(root, n), encoding='utf-8'):
            c = nested.search(line)
            if c and not typ:
                cur = c.group(1)
            f = field.search(line)
            if not f:
                continue
            t = typ or cur
            if t in (None, 'styleable'):
                continue
            v = int(f.group(2), 0)
            if v >> 24 != 0x7f or (t == 'string' and (v >> 16) & 0xff != 0x11):
                continue
            key = (t, f.group(1))
            if key in ids or v in used:
                continue
            ids[key] = v
            used.add(v)
for (t, name), v in sorted(ids.items(), key=lambda x: x[1]):
    print('%s:%s/%s = 0x%08x' % (pkg, t, name, v))
