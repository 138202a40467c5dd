#!/usr/bin/env python3
"""Rewrites the pom's list of first-commit files not yet in the build (between the BEGIN and END
markers in maven-compiler-plugin's excludes) from a file of paths, one per line (src/main/java/...)."""
import re, sys
paths = [l.strip() for l in open(sys.argv[1]) if l.strip()]
pom = open('pom.xml').read()
lines = ''.join('            <exclude>%s</exclude>\n' % p.replace('src/main/java/', '', 1).replace('stubs/libs/java/', '', 1) for p in sorted(paths))
pom = re.sub(r'(<!-- BEGIN not yet in the build.*?-->\n)(.*?)(\s*<!-- END not yet in the build -->)',
             lambda m: m.group(1) + lines.rstrip('\n') + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
