#!/bin/bash
# Installs what the build needs when it is missing (Debian's aapt and android-framework-res), then
# builds and runs the tests: bash tools/build.sh. Extra arguments go to Maven (-Pstart starts the app).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip
fi
mvn -B test "$@"
