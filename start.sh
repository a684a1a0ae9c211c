#!/usr/bin/env bash
# Starts the program: builds if needed, starts the stubs/ fleet server on loopback with a data folder,
# then runs the app in Robolectric (Application, then the manifest's launcher activity) and prints its screens.
# usage: ./start.sh [data-folder] [script-file] [picture.png]
set -euo pipefail
cd "$(dirname "$0")"
data=$(realpath "${1:-stubs/data/example}")
script=${2:+$(realpath "$2")}
png=${3:+$(realpath -m "$3")}
log=$(mktemp)
java stubs/server/FleetServer.java --port 0 --data "$data" > "$log" 2>&1 &
server=$!
# the MQTT broker of the live updates (Debian's mosquitto), on a free loopback port
mqtt=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
printf 'listener %s 127.0.0.1\nallow_anonymous true\n' "$mqtt" > "$log.mqtt"
"$(command -v mosquitto || echo /usr/sbin/mosquitto)" -c "$log.mqtt" > /dev/null 2>&1 &
broker=$!
trap 'kill $server $broker 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do grep -q "listening on" "$log" && break; sleep 0.2; done
url=$(sed -n 's/.*listening on \(http[^ ]*\).*/\1/p' "$log" | head -n 1)
echo "fleet server stand-in: $url (data: $data)"
mvn -q -B ${MVN_ARGS:-} test-compile
mvn -q -B ${MVN_ARGS:-} surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dfleet.jvm.args=-Dfleet.base.url=$url -Dfleet.mqtt.address=127.0.0.1:$mqtt -Dfleet.apilog.url=${url}vts/mobileservice?method=insertMobileApiLog -Dstart.script=${script:-} -Dstart.png=${png:-}" \
  -Dsurefire.useFile=false -DtrimStackTrace=true 2>&1 | grep -v "^\[Robolectric\] WARN"
