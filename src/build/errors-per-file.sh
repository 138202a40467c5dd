#!/usr/bin/env bash
# Compiles every first-commit source file (the pom's excludes list ignored; only R$drawable.java
# stays out), with the stand-ins in stubs/libs and the generated R classes, and prints the
# compiler's errors per file: "<errors> <file>", then the total.
#   src/build/errors-per-file.sh            per-file counts
#   src/build/errors-per-file.sh -v         also the full compiler log (target/all-errors.log)
#   src/build/errors-per-file.sh PATTERN    only files whose path matches PATTERN (grep -E)
set -euo pipefail
cd "$(dirname "$0")/../.."
verbose=0; pattern=.
for a in "$@"; do if [ "$a" = -v ]; then verbose=1; else pattern=$a; fi; done
# one run at a time (several people may share a work tree)
exec 9>target/.errors.lock 2>/dev/null || { mkdir -p target; exec 9>target/.errors.lock; }
flock 9
mvn -q -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/compile-cp.txt \
  -Dmdep.includeScope=compile >/dev/null
out=target/all-errors; rm -rf "$out" && mkdir -p "$out"
find src/main/java stubs/libs/java target/generated-sources/aapt -name '*.java' ! -name 'R$drawable.java' > target/all-sources.txt
javac -proc:none -nowarn -XDshould-stop.ifError=FLOW -Xmaxerrs 100000 -encoding UTF-8 --release 17 -d "$out" \
  -cp "target/classes:$(cat target/compile-cp.txt)" @target/all-sources.txt > target/all-errors.log 2>&1 || true
grep -E '^[^ ].*\.java:[0-9]+: error:' target/all-errors.log | sed -E 's/:[0-9]+: error:.*//' \
  | sort | uniq -c | sort -rn | grep -E "$pattern" || true
echo "total: $(grep -E '^[^ ].*\.java:[0-9]+: error:' target/all-errors.log | grep -cE "$pattern" || true) errors"
[ $verbose = 1 ] && cat target/all-errors.log
exit 0
