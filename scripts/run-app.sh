#!/usr/bin/env bash
# Starts the app under Robolectric and prints the screen it opened (view tree and visible texts);
# the picture goes to target/screenshots/RunApp.png.
#   scripts/run-app.sh                                    the manifest's launcher activity
#   scripts/run-app.sh -Dactivity=.MainActivity           another screen (behind the licence check)
#   scripts/run-app.sh -Dactivity=.VideoByActivity -Dextras=type=category,id=1,name=Music
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-aapt.sh
exec mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
