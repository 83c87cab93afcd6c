#!/usr/bin/env python3
"""Writes R.java for every app package whose code takes R (by import, or unqualified in its own package):
`public class R extends <manifest package>.R {}` -- the nested id/layout/... classes are inherited.
usage: r-packages.py <java-src-dir> <manifest-package> <out-dir>"""
import os, re, sys

src, app, out = sys.argv[1:4]
imp = re.compile(r'^import ([a-z][\w.]*)\.R;', re.M)
use = re.compile(r'(?<![\w.])R\.[a-z]+\.')
pkgs = set()
for root, _, names in os.walk(src):
    for n in names:
        if not n.endswith('.java') or re.match(r'R(\$\w+)?(\.\d+)?\.java$', n):
            continue
        s = open(os.path.join(root, n), encoding='utf-8', errors='replace').read()
        found = imp.findall(s)
        pkgs.update(found)
        if not found and use.search(s):
            pkgs.add(os.path.relpath(root, src).replace(os.sep, '.'))
for p in sorted(pkgs - {app}):
    if p == 'android' or p.startswith('android.'):
        continue
    d = os.path.join(out, *p.split('.'))
    os.makedirs(d, exist_ok=True)
    f = os.path.join(d, 'R.java')
    if not os.path.exists(f):
        open(f, 'w').write('package %s;\n\npublic class R extends %s.R {\n}\n' % (p, app))
