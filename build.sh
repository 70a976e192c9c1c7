#!/bin/sh
# Builds target/app.ap_ from the manifest and res/ under R.java's ids, then tests aapt's R against R.java.
set -e
m=src/main r=$m/java/com/calrodor/QuizForDevelopers/R.java
ids() { awk '/class/{t=$(NF-1)} / int /{gsub(/[=;]/," ");v=$NF;print t,$(NF-1),v~/x/?v:sprintf("0x%x",v)}' "$1" | sort; }
rm -rf target; mkdir -p target/classes
javac -d target/classes $r
cp -r $m/res target/res
ids $r >target/want
awk 'BEGIN{print "<resources>"} $1=="style"{gsub(/_/,".",$2)} {print "<public type=\""$1"\" name=\""$2"\" id=\""$3"\"/>"} END{print "</resources>"}' target/want >target/res/values/public.xml
aapt package -M $m/AndroidManifest.xml -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target
ids target/R.java >target/got
echo "$(comm -12 target/want target/got | wc -l) passed, $(comm -3 target/want target/got | wc -l) failed"
diff target/want target/got
