#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes onto target/classes, links
# the app's and the libraries' resources with Debian's aapt2 into target/app.ap_ (read by
# Robolectric), generates the libraries' R classes, and makes the backend stand-in's certificate.
# The app's own R stays the first commit's src/main/java/girls/phone/numbersapz/R.java.
set -euo pipefail
framework=$1
stub_dir=$2
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/res-zip $t/generated-sources/r
mkdir -p $t/aar $t/res-zip $t/classes $t/generated-sources/r
libs=()
packages=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d $t/classes
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/res-zip/$name.zip"
        libs+=(-R "$t/res-zip/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt2 compile --dir src/main/res -o $t/res-zip/app.zip
aapt2 link -o $t/app.ap_ --manifest src/main/AndroidManifest.xml -I "$framework" --auto-add-overlay \
    "${libs[@]}" -R $t/res-zip/app.zip --java $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -f $t/generated-sources/r/girls/phone/numbersapz/R.java

if [ ! -f "$stub_dir/backend.p12" ]; then
    mkdir -p "$stub_dir"
    keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=api-host.example -ext SAN=dns:api-host.example,dns:chat-backend.example \
        -storetype PKCS12 -keystore "$stub_dir/backend.p12" -storepass changeit -keypass changeit
fi
