#!/usr/bin/env bash
# Prepares the Android parts that Maven cannot do by itself, before compile:
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar-files/{main,test}/ into
#     target/aars/{main,test}/NAME/ (res/, AndroidManifest.xml, R.txt, classes.jar), and extracts
#     classes.jar and libs/*.jar into target/aar-classes/{main,test}/, which the pom puts on the class
#     paths of kotlinc, javac and surefire (Maven puts no AAR on a class path). Not into
#     target/classes: kotlinc then fails to see nested classes there (its own output directory);
#  2. rewrites the few aapt2-only forms in the AARs' res/, then runs Debian's aapt (v1) on the app's
#     and the AARs' res/ against framework-res.apk (API 29): the app's R.java and
#     target/resources.apk (Robolectric's binary resources mode);
#  3. writes R.java for every AAR package with resources, from its R.txt, over the app's R values.
#  0. copies the app's sources less the patterns of the exclusion list (one rsync pattern a line,
#     relative to src/main/java; # starts a comment) into APP_SRC, which the compilers read.
# Usage: android-prepare.sh TARGET_DIR MANIFEST APP_RES JAVA_SRC EXCLUDE_LIST APP_SRC
set -euo pipefail
target=$1 manifest=$2 appres=$3
mkdir -p "$6"
rsync -a -m --delete --delete-excluded --exclude-from=<(sed -e 's/#.*//' -e '/^[[:space:]]*$/d' "$5") "$4"/ "$6"/
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$(realpath "$1")"); fi
}

aapt1_fixups() { # AAR res/ is written for aapt2; rewrite the aapt2-only forms met so far
  [ -d "$1/res" ] || return 0
  # forward references to ids declared later in the same layout: aapt1 needs @+id
  find "$1/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # <id name=".."/> and android: attrs re-declared with a format inside declare-styleable
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g; s#<attr (name="android:[^"]+") format="[^"]*"#<attr \1#g'
}

unpack_aars() { # kind classes_dir
  local kind=$1 classes=$2 aar name dir
  mkdir -p "$classes" "$target/aars/$kind"
  for dir in "$target/aars/$kind"/*/; do   # drop AARs no longer on the class path
    name=$(basename "$dir")
    if [ ! -e "$target/aar-files/$kind/$name.aar" ] || { [ "$kind" = test ] && [ -e "$target/aar-files/main/$name.aar" ]; }; then
      rm -rf "$dir"
    fi
  done
  for aar in "$target/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    # aar-files/test holds every AAR of the test class path: keep the test-only ones
    if [ "$kind" = test ] && [ -e "$target/aar-files/main/$name.aar" ]; then continue; fi
    dir="$target/aars/$kind/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; extract "$aar" "$dir"; aapt1_fixups "$dir"; touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$classes"; fi
    done
  done
}
rm -rf "$target/aar-classes"
unpack_aars main "$target/aar-classes/main"
unpack_aars test "$target/aar-classes/test"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
res_args=(-S "$appres")   # the first -S wins when two define the same resource: the app's goes first
lib_r=()
for dir in $(ls -d "$target/aars/main"/*/ 2>/dev/null | sort); do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  # an AAR's code uses its own R class only if it has resources (R.txt not empty)
  if [ -s "$dir/R.txt" ]; then lib_r+=("$dir"); fi
done

gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
assets_args=(); [ -d "$(dirname "$manifest")/assets" ] && assets_args=(-A "$(dirname "$manifest")/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" "${assets_args[@]}" -I "$framework" -J "$gen" -F "$target/resources.apk"

# R of each AAR package, as the Android Gradle plugin makes it: the fields its R.txt names that the
# merged resources still have (an AAR's R.txt may name resources of older versions of its
# dependencies), with the values of the app's R. (aapt's --extra-packages would instead copy all
# ~5000 fields into each of the ~30 packages: 20x more R code for javac.)
app_r="$gen/${app_pkg//.//}/R.java"
symbols="$target/aars/app-symbols.txt"
awk 'match($0, /public static final class [A-Za-z_]+/) { split(substr($0, RSTART, RLENGTH), a, " "); t = a[5] }
     match($0, /public static final int(\[\])? [A-Za-z0-9_]+/) { n = split(substr($0, RSTART, RLENGTH), a, " "); print t, a[n] }' \
  "$app_r" > "$symbols"
declare -A done_pkgs=()
for dir in "${lib_r[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ "$pkg" = "$app_pkg" ] || [ -n "${done_pkgs[$pkg]:-}" ] && continue
  done_pkgs[$pkg]=1
  out="$gen/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -v app="$app_pkg" '
    NR == FNR { have[$1 " " $2] = 1; next }
    NF >= 3 && (($2 " " $3) in have) {
      t = $2; if (!(t in body)) order[++n] = t
      body[t] = body[t] "    public static final " $1 " " $3 " = " app ".R." t "." $3 ";\n" }
    END { print "package " pkg ";\n\n/** Generated from R.txt by android-prepare.sh */\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$symbols" "$dir/R.txt" > "$out"
done
echo "android-prepare: R.java for $app_pkg + ${#done_pkgs[@]} AAR packages, $(( ${#res_args[@]} / 2 )) res dirs, $target/resources.apk"
