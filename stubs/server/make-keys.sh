#!/usr/bin/env bash
# Backend stand-in (tests and the start command only): makes the stand-in's TLS key and the trust
# store that points the app's HTTPS at it, once, at build time (pom.xml, generate-test-resources).
# Usage: make-keys.sh <stubs/server dir> <output dir>; writes keystore.p12 (the server's key, a
# certificate naming every host of the hosts file) and truststore.p12 (that certificate), password
# "changeit".
set -euo pipefail
dir=$1 out=$2
[ -f "$out/truststore.p12" ] && exit 0
mkdir -p "$out"
rm -f "$out/keystore.p12" "$out/stub-server.cer"
san=$(grep -v '^#' "$dir/hosts" | sed -E 's/^[0-9.]+[[:space:]]+//' | tr -s ' \t' '\n' | grep . | sed 's/^/dns:/' | paste -sd, -)
keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub-server" \
  -ext "san=$san,ip:127.0.0.1" -storetype PKCS12 -keystore "$out/keystore.p12" -storepass changeit -keypass changeit
keytool -exportcert -alias stub-server -keystore "$out/keystore.p12" -storepass changeit -file "$out/stub-server.cer"
keytool -importcert -noprompt -alias stub-server -file "$out/stub-server.cer" -storetype PKCS12 \
  -keystore "$out/truststore.p12.tmp" -storepass changeit
mv "$out/truststore.p12.tmp" "$out/truststore.p12"
