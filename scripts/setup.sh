#!/usr/bin/env bash
# Installs Debian's aapt and the framework resources it links against, when they are absent.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
