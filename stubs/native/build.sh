#!/bin/bash
# Builds the stand-in face engine (libFPhi.Extractor.so) for this machine into $1, with the JNI
# headers of the JDK at $2.
set -e
if ! command -v gcc >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq gcc libc6-dev >/dev/null
fi
mkdir -p "$1"
gcc -shared -fPIC -O2 -Wall -I"$2/include" -I"$2/include/linux" \
  -o "$1/libFPhi.Extractor.so" "$(dirname "$0")/fphi_extractor.c" -lm
