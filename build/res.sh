#!/usr/bin/env bash
# Android resource step for a plain Maven build (run by maven-antrun-plugin in generate-sources).
# 1) unpack every AAR that maven-dependency-plugin:copy-dependencies put in <build>/aar-files/{main,test}:
#      main AARs: classes.jar + libs/*.jar -> <build>/classes       (compile + test classpath)
#      test AARs: classes.jar + libs/*.jar -> <build>/test-classes  (test classpath only)
# 2) Debian's aapt2 (package "aapt"): compile src/main/res and every main AAR's res/, then ONE link that writes
#      --java -> <build>/generated-sources/r : R.java for the app package + every AAR package (--extra-packages)
#      -o     -> <build>/robolectric/resources.ap_ : resource apk for Robolectric (android_resource_apk)
#    then the R classes are compiled straight into <build>/classes: the manifest package's R in full, every other
#    package the app's code takes R from (import or own package) as an empty subclass of it, every AAR's R in full
# usage: res.sh <basedir> <build-dir> <framework: framework-res.apk | android-all.jar> [extra R packages, a:b:c]
#   framework-res.apk : Debian's /usr/share/android-framework-res/framework-res.apk (API 29)
#   android-all.jar   : Robolectric's android-all; its API 35 resources.arsc is rewritten once into the
#                       pre-Android-14 layout Android 10's aapt2 can read (build/arsc-downgrade.py)
set -euo pipefail
base=$1; build=$2; fw=${3:-/usr/share/android-framework-res/framework-res.apk}; more_pkgs=${4:-}
here=$(cd "$(dirname "$0")" && pwd)
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing (apt-get install -y android-framework-res?)" >&2; exit 1; }
if [[ $fw == *.jar ]]; then
  conv="$build/android-framework-res.apk"
  if [ ! -f "$conv" ] || [ "$fw" -nt "$conv" ]; then python3 "$here/arsc-downgrade.py" "$fw" "$conv"; fi
  fw=$conv
fi

x() { # x <zip> <dest>   (unzip if present, else the JDK's jar tool)
  local z=$1 d=$2; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -q -o "$z" -d "$d"; else (cd "$d" && jar xf "$z"); fi
}
unpack() { # unpack <dir-with-.aar-files> <unpack-dir> <class-output-dir>
  local src=$1 dst=$2 cls=$3 f n j
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    if [ ! -d "$dst/$n" ] || [ "$f" -nt "$dst/$n" ]; then
      rm -rf "$dst/$n"; x "$(readlink -f "$f")" "$dst/$n"
      [ -f "$dst/$n/classes.jar" ] && x "$(readlink -f "$dst/$n/classes.jar")" "$cls"
      for j in "$dst/$n"/libs/*.jar; do [ -e "$j" ] && x "$(readlink -f "$j")" "$cls"; done
      rm -rf "$cls/META-INF"
      # AAR res from a newer AGP: expand <macro> (unknown to Android 10's aapt2); optional attr renames
      if [ -d "$dst/$n/res" ]; then python3 "$here/fix-aar-res.py" "$dst/$n/res" "${MISSING_ANDROID_ATTRS:-}"; fi
    fi
  done
}
unpack "$build/aar-files/main" "$build/aars" "$build/classes"
unpack "$build/aar-files/test" "$build/test-aars" "$build/test-classes"

comp="$build/res-compiled"; mkdir -p "$comp"
compile() { # compile <res-dir> <out.zip>  (skipped when nothing in res-dir is newer than out.zip)
  if [ ! -f "$2" ] || [ -n "$(find "$1" -newer "$2" -print -quit)" ]; then
    aapt2 compile --dir "$1" -o "$2"
  fi
}
links=(); pkgs=()
for d in "$build"/aars/*/; do
  d=${d%/}; n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then compile "$d/res" "$comp/$n.zip"; links+=(-R "$comp/$n.zip"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/.*package="\([^"]*\)"/\1/')
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
compile "$base/src/main/res" "$comp/_app.zip"
links+=(-R "$comp/_app.zip")              # the last -R wins a conflict: app res override library res
extra=$(printf '%s\n' "${pkgs[@]}" $(echo "$more_pkgs" | tr ':,' '  ') | sort -u | paste -sd: -)
app=$(grep -o '[[:space:]]package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | sed 's/.*package="\([^"]*\)"/\1/')
ids="$build/stable-ids.txt"
[ -f "$ids" ] && [ -z "$(find "$base/src/main/java" -name 'R*.java' -newer "$ids" -print -quit)" ] ||
  python3 "$here/stable-ids.py" "$base/src/main/java" "$app" > "$ids"

gen="$build/generated-sources/r"; apk="$build/robolectric/resources.ap_"; tmp="$build/r-tmp"
mkdir -p "$gen" "$(dirname "$apk")"
asset_args=(); [ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
# nothing changed since the last link -> keep R.java and the apk (javac then has nothing to recompile)
stamp="$build/robolectric/link-args.txt"; args="$fw $extra ${links[*]}"
if [ -f "$apk" ] && [ "$(cat "$stamp" 2>/dev/null)" = "$args" ] &&
   [ -z "$(find "$comp" "$fw" "$base/src/main/AndroidManifest.xml" "${asset_args[@]:1}" -newer "$apk" -print -quit)" ]; then
  echo "android resources up to date"
else
rm -f "$stamp"
rm -rf "$tmp"; mkdir -p "$tmp"
set -x
aapt2 link -o "$apk" \
  --manifest "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  --auto-add-overlay \
  --stable-ids "$ids" \
  --java "$tmp" \
  --extra-packages "$extra" \
  "${asset_args[@]}" \
  "${links[@]}"
{ set +x; } 2>/dev/null
# copy only R.java files whose content changed; drop vanished ones
(cd "$tmp" && find . -name '*.java') | while read -r f; do
  cmp -s "$tmp/$f" "$gen/$f" || { mkdir -p "$(dirname "$gen/$f")"; cp "$tmp/$f" "$gen/$f"; }
done
(cd "$gen" && find . -name '*.java') | while read -r f; do [ -f "$tmp/$f" ] || rm -f "$gen/$f"; done
rm -rf "$tmp"
sed -i 's/^public final class R {/public class R {/' "$gen/${app//.//}/R.java"
echo "$args" > "$stamp"
fi
# the app's own packages: R extends the manifest package's R, whose nested id/layout/... classes it inherits
python3 "$here/r-packages.py" "$base/src/main/java" "$app" "$gen"
rc="$build/r-classes"
if [ ! -d "$rc" ] || [ -n "$(find "$gen" -name R.java -newer "$rc" -print -quit)" ]; then
  rm -rf "$rc"; mkdir -p "$rc"
  find "$gen" -name R.java > "$build/r-sources.txt"
  javac -nowarn -J-Xmx2g --release 8 -d "$rc" @"$build/r-sources.txt"
fi
cp -r "$rc/." "$build/classes/"
