#!/usr/bin/env bash
# Compiles the Kotlin files that build/kotlin-sources.txt names (one path a line) into
# target/classes, before javac; the Java sources (the tree, stubs/ and R) are read for the
# types they name. Usage: kotlin.sh CLASSPATH (the compile class path).
set -euo pipefail
cd "$(dirname "$0")/.."
mapfile -t sources < <(grep -v '^\s*\(#\|$\)' build/kotlin-sources.txt)
[ ${#sources[@]} -eq 0 ] && exit 0
mkdir -p target/classes
java -Xmx2g -cp "target/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -d target/classes -cp "$1" -no-stdlib -no-reflect -jvm-target 17 -nowarn \
    -Xjava-source-roots=src/main/java,stubs,target/generated-sources/r "${sources[@]}"
