#!/bin/bash
# Installs what the build needs and this machine may lack: Debian's aapt and the framework
# resources it links against, unzip, and Capacitor's Android sources from the npm registry.
set -e
cd "$(dirname "$0")/.."
missing=""
command -v aapt >/dev/null || missing="$missing aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing="$missing android-framework-res"
command -v unzip >/dev/null || missing="$missing unzip"
if [ -n "$missing" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $missing >/dev/null
fi
[ -d node_modules/@capacitor/android/capacitor ] || npm ci --no-audit --no-fund --loglevel=error
