#!/usr/bin/env bash
# Starts the program in Robolectric, its host: see src/test/java/com/cybemex/gizmoguard/Start.java.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/test.sh -q -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false "$@"
