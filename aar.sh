#!/bin/bash
# rxandroid is served only as an aar: install its classes as a jar.
set -e
mvn -q dependency:copy -Dartifact=io.reactivex.rxjava2:rxandroid:2.1.1:aar -DoutputDirectory=target
cd target
jar xf rxandroid-2.1.1.aar classes.jar
mvn -q install:install-file -Dfile=classes.jar -DgroupId=io.reactivex.rxjava2 -DartifactId=rxandroid -Dversion=2.1.1 -Dpackaging=jar -DgeneratePom=false
